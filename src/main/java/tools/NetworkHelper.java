/*
 * Queries and changes Linux network settings by running nmcli, ip and curl through
 * OSCommandHelper, and opens a modal dialog for IP settings. isNetworkConnected fills the shared
 * static ConnectedNetworkName and ConnectedNetworkId. isNetworkDHCP, getNetworkConectionInfo,
 * setNetworkConfig and deleteNetworkIp then use these to pick the profile or device, so
 * isNetworkConnected has to run first for those calls to target anything. Each method that runs a
 * command catches its failures and returns a fallback or nothing instead of throwing.
 */
package tools;

import java.awt.Dimension;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.JDialog;

import mitarex.pantallas.com.JPnlNetworkIpSetting;

public class NetworkHelper {
	
	public static String DefaultIp = "192.168.1.2";
	public static String DefaultGateway = "192.168.1.1";
	public static String DefaultDNS = "8.8.8.8";
	/**
	 * setNetworkConfig maps this value to nmcli's "auto" method.
	 */
	public static String DefaultTipoRed = "dhcp";
	public static String ConnectedNetworkId = "";
	public static String ConnectedNetworkName = "";
	public static ArrayList<String> NetworkConectionInfo = new ArrayList<String>();
	
	/**
	 * On a system whose name lacks "nix" or "nux", or when the command throws, this reports true
	 * without checking.
	 */
	public static Boolean isNetworkConnected() {
		Boolean result = true;
		String os = System.getProperty("os.name").toLowerCase();
		ArrayList<String> commandResult = new ArrayList();
		String command ="nmcli -t -f Name,Device con show --active";
		String[] resultArray =  new String[0];
		
		if (os.indexOf("nix") >= 0 || os.indexOf("nux") >= 0)
		{
			try {
				commandResult = OSCommandHelper.getExecutionLinuxResult(command);
				result = false;
				ConnectedNetworkName = "";
				ConnectedNetworkId = "";
				// Terse output gives one name:device line per active connection. Each line with
				// both fields overwrites the pair, so the last one wins: "Wired connection 1:eth0"
				// sets name "Wired connection 1", id "eth0" and result true.
				for (String item : commandResult) {
					 resultArray = item.split("[:]");
					 if (resultArray.length > 1)
					 {
						 ConnectedNetworkName = resultArray[0];
						 ConnectedNetworkId = resultArray[1];
						 result = !ConnectedNetworkId.isEmpty();
					 }
				}
				
			} catch (Exception ex) {
				result = true;
			}
		}
		
		return result;
	}
	
	public static Boolean isNetworkDHCP() {
		Boolean result = false;
		String os = System.getProperty("os.name").toLowerCase();
		ArrayList<String> commandResult = new ArrayList();
		// Runs through a shell so the pipe works, and any output line means the device holds an
		// address marked dynamic. Non-Linux gives false, and a failure gives true.
		String[] command = {"/bin/sh","-c",new StringBuilder("ip address show dev ").append(ConnectedNetworkId).append(" | grep dynamic").toString()};
		
		if (os.indexOf("nix") >= 0 || os.indexOf("nux") >= 0)
		{
			try {
				commandResult = OSCommandHelper.getExecutionLinuxResult(command);
				result = commandResult.size()>0;
			} catch (Exception ex) {
				result = true;
			}
		}
		
		return result;
	}
	
	/**
	 * Skips the header row. Splitting on single spaces keeps empty entries from column padding, so
	 * index 3 counts those too. The loop stops at the row named "Mitarex".
	 */
	public static String getMensajeConexion() {
		String result = "";
		String os = System.getProperty("os.name").toLowerCase();
		ArrayList<String> commandResult = new ArrayList();
		String command ="nmcli con show";
		String[] resultArray =  new String[0];
		Integer index = 0;
		if (os.indexOf("nix") >= 0 || os.indexOf("nux") >= 0)
		{
			try {
				commandResult = OSCommandHelper.getExecutionLinuxResult(command);				
				for (String item : commandResult) 
				{
					if (index > 0) {
						resultArray = item.split("[ ]");
						
						if (resultArray.length > 3) {
							if (resultArray[0].toString().equals("Mitarex"))
							{
								result = "arraylen:"+ String.valueOf(resultArray.length)+":"+ resultArray[resultArray.length-1];
								break;
							}
							result =resultArray[3];
						}
					}
					index++;
				}
				
				// Every path through the loop, including the break, ends here, so on success the
				// result carries the chosen field plus the whole command output.
				result ="Parte 3 del arreglo:"+result + " | Resultado Completo :" +commandResult ;
			} catch (Exception ex) {
				result = "";
			}
		}
		
		return result;
	}
	
	public static ArrayList<String> getNetworkConectionTest(String url) {
		
		ArrayList<String> result = new ArrayList();
		// Five runs, each with a five-second connect limit, add one "code: seconds" line apiece.
		// An exception stops the remaining runs but keeps the lines already collected.
		String[] command = {"curl","--connect-timeout","5","--head","--silent","--output","/dev/null","-w","%{http_code}: %{time_total}\\n","https://testserver.example"};
		
		try {
			Integer I = 0;
			for (;I < 5;I++)
			{
				result.addAll(OSCommandHelper.getExecutionLinuxResult(command));
			}
		} catch (Exception e) {
			
		}
		
		return result;
	}
	
	public static Boolean getNetworkIsConnected(String url) {
		
		ArrayList<String> result = new ArrayList();
		Boolean isConnected = false;
		String[] command = {"curl","--connect-timeout","2","--head","--silent","--output","/dev/null","-w","%{http_code}\\n","https://testserver.example"};
		
		try {
			result.addAll(OSCommandHelper.getExecutionLinuxResult(command));
			if (result.size()>0) {
				// Only the first output line is checked, and a failed run or no output leaves
				// false.
				isConnected = result.get(0).contains("200");
			}
		} catch (Exception e) {
			
		}
		
		return isConnected;
	}
	
	public static ArrayList<String> getNetworkConectionInfo() {
		ArrayList<String> result = new ArrayList();
		String command 
			= new StringBuilder("nmcli -t -f IP4.ADDRESS,IP4.GATEWAY,IP4.DNS,IP4.GATEWAY dev show ").append(ConnectedNetworkId).toString();
		try {
			result.addAll(OSCommandHelper.getExecutionLinuxResult(command));
			// The shared list is replaced only after a successful run; a failure leaves it as it
			// was and returns an empty list.
			NetworkConectionInfo = result;
		} catch (Exception e) {
			
		}
		
		return result;
	}
	
	public static void setNetworkConfig(String tipoRed, String IP, String Gateway, String DNS) {
		ArrayList<String> result = new ArrayList();
		// Any value other than "dhcp" goes to ipv4.method unchanged, e.g. "manual".
		if (tipoRed.equals("dhcp"))
		{
			tipoRed ="auto";
		}
		String[] commandIp = {"nmcli","con","mod",ConnectedNetworkName,"ipv4.addresses",IP};
		String[] commandGateway = {"nmcli","con","mod",ConnectedNetworkName,"ipv4.gateway",Gateway};
		String[] commandDNS = {"nmcli","con","mod",ConnectedNetworkName,"ipv4.dns",DNS};
		String[] commandMethod = {"nmcli","con","mod",ConnectedNetworkName,"ipv4.method",tipoRed};
		String[] commandDown = {"nmcli","con","down",ConnectedNetworkName};
		String[] commandUp = {"nmcli","con","up",ConnectedNetworkName};
		
		// The mod commands change the saved profile, and taking the connection down and up again
		// applies them. Arguments go as arrays, so values with spaces stay single arguments, and
		// the first failing command stops the rest.
		try 
		{
			result.addAll(OSCommandHelper.getExecutionLinuxResult(commandIp));
			result.addAll(OSCommandHelper.getExecutionLinuxResult(commandGateway));
			result.addAll(OSCommandHelper.getExecutionLinuxResult(commandDNS));
			result.addAll(OSCommandHelper.getExecutionLinuxResult(commandMethod));
			result.addAll(OSCommandHelper.getExecutionLinuxResult(commandIp));
			result.addAll(OSCommandHelper.getExecutionLinuxResult(commandDown));
			result.addAll(OSCommandHelper.getExecutionLinuxResult(commandUp));
		} catch (Exception e) {
			
		}
		
	}
	
	public static void deleteNetworkIp(String IP) {
		ArrayList<String> result = new ArrayList();

		// Removes the address from the live device only, leaving the saved profile unchanged, and
		// the output is discarded.
		String[] commandIp = {"ip","addr","del",IP,"dev",ConnectedNetworkId};
		try 
		{
			result.addAll(OSCommandHelper.getExecutionLinuxResult(commandIp));
		} catch (Exception e) {
			
		}
		
	} 
	
	public static void OpenNetworkIpSetting(String message,JDialog frameRelated) {
		JDialog framedialog = new JDialog(frameRelated, message, true);
		
		JPnlNetworkIpSetting screen = new JPnlNetworkIpSetting(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack();
		// This fixes the size at 800 by 500, overriding the earlier pack and setSize. Because the
		// dialog is modal, setVisible blocks until it closes.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 800, 500);
		Tools.centerModalScreen(framedialog);
		framedialog.setVisible(true);
		
	}
	
}
