/*
 * Declares an empty class that holds no fields or behavior.
 */
package app.model;

public class PlaceholderModel {
}
