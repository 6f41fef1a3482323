/*
 * Lists four step kinds: download, move, execute and reboot.
 */
package mitarex.jobmanager;

public enum StepType {
	DOWNLOAD, MOVE, EXECUTE, REBOOT
}
