/*
 * Plain holder for one public text value, with no JSON key mapping.
 */
package app.data;

public class Config {
    public String value;
}
