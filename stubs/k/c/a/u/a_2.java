// Replacement for Fragmentation's error handler type (App puts one in the settings).
package k.c.a.u;

public abstract class a_2 {
}
