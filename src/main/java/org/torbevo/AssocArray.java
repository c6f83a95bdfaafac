package org.torbevo;

import java.util.HashMap;

/**
 * Keys to values: the data that a callback carries.
 */
public class AssocArray extends HashMap<String, Object> {
}
