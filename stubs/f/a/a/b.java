// Replacement for material-dialogs' DialogAction: which button of the dialog was pressed.
package f.a.a;

/**
 * Unlike material-dialogs' DialogAction, this stub has no NEUTRAL.
 */
public enum b {
    POSITIVE, NEGATIVE
}
