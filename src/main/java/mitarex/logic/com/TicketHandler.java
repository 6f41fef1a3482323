/*
 * Classifies a play by the length of its number, and pads single-character strings with a leading
 * zero.
 */
package mitarex.logic.com;

public class TicketHandler {
    /**
     * Two digits give 1; four give 3 when the second lottery id is above zero, else 2; six give 4;
     * any other length gives 0.
     */
    public Integer getProducto(String numero,Integer Loteria1,Integer Loteria2){
        Integer producto=0;        
        switch(numero.length()){
            case 2: producto=1; break;
            case 4: if(Loteria2>0){
                    producto=3;
                }else{
                    producto=2;
               }
               break;
            case 6: producto=4; break;    
        }
        return producto;
    }
    
    public String setCero(String data){
        if(data.length()==1){
           data = new StringBuilder().append("0").append(data.toString()).toString();
        }
        return data;
    }
}
