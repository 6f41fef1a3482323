/*
 * A shared static instance, _UnitOfWork, carries one TicketHandler and one PrinterHandler made at
 * construction; the getters return those same objects on each call.
 */
package mitarex.logic.com;

public class UnitOfWork { 

public static UnitOfWork _UnitOfWork = new UnitOfWork(); 

private TicketHandler _ticketHandler = new TicketHandler(); 
 

 public TicketHandler getTicketHandler() 
 { 
  return _ticketHandler; 
 } 

//------ PrinterHandler
private PrinterHandler _printerHandler = new  PrinterHandler(); 
 

 public PrinterHandler getPrinterHandler() 
 { 
   return _printerHandler; 
 }  //getprinterhandler
 
 
 }
