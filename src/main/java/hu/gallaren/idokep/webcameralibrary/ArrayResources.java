/*
 * Two static int fields with adjacent values, 2130903057 and 2130903058, read by class name.
 */
package hu.gallaren.idokep.webcameralibrary;

public abstract class ArrayResources {
    public static int shot_interval_text = 2130903057;
    public static int shot_interval_values = 2130903058;
}
