/*
 * Holds a single balance value that starts at 0.0 until something sets it.
 */
package mitarex.Requests.helper;

public class BalanceTerminalResult {
    public Double Balance=0.0;

    public Double getBalance() {
        return Balance;
    }

    public void setBalance(Double balance) {
        Balance = balance;
    }
}
