/*
 * Holds one player's current balance, identification, first and last name and player string, with
 * defaults of 0.0 and "". Every field is public alongside its accessors, so callers can bypass the
 * getters and setters.
 */
package mitarex.Requests.helper;

public class JVPlayerInfo {

    public Double getCurrentBalance() {
        return CurrentBalance;
    }

    public void setCurrentBalance(Double currentBalance) {
        CurrentBalance = currentBalance;
    }

    public String getIdentification() {
        return Identification;
    }

    public void setIdentification(String identification) {
        Identification = identification;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPlayer() {
        return Player;
    }

    public void setPlayer(String player) {
        Player = player;
    }

    /**
     * Gson with default settings matches JSON keys to these field names exactly, including the
     * leading capital letters.
     */
    public Double CurrentBalance=0.0;
    public String Identification="";
    public String LastName="";
    public String Name="";
    public String Player="";

}
