package mitarex.Requests.helper;

/**
 * Virtual-game provider. The id is text; the screens compare it with the selected check box name
 * and later parse it as a number.
 */
public class JVTerminalProvider {

    private String Id = "";
    private String Description = "";

    public String getId() {
        return Id;
    }

    public String getDescription() {
        return Description;
    }
}
