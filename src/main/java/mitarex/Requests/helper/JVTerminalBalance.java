package mitarex.Requests.helper;

/**
 * Balance of a virtual-game terminal: the same reply as BalanceTerminalResult (key Balance).
 */
public class JVTerminalBalance extends BalanceTerminalResult {
}
