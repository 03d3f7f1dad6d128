/*
 * The two dialog buttons; getActionButton maps each one to its view.
 */
package dialog;

public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
