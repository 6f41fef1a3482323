/*
 * Holds three strings identifying a terminal: uid, user name and code, each defaulting to "". The
 * fields are public and also have accessors.
 */
package mitarex.Requests.helper;

public class JVTerminalSummary {

    public String getTerminalUid() {
        return terminalUid;
    }

    public void setTerminalUid(String terminalUid) {
        this.terminalUid = terminalUid;
    }

    public String getTerminalUserName() {
        return terminalUserName;
    }

    public void setTerminalUserName(String terminalUserName) {
        this.terminalUserName = terminalUserName;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    /**
     * These names start with a lower-case letter, unlike the other helpers. If read with Gson's
     * default settings, the JSON keys must match this lower-case form.
     */
    public String terminalUid="";
    public String terminalUserName="";
    public String terminalCode="";
}
