/*
 * Declares an empty public class with no fields or methods.
 */
package org.torbevo.list;

public class LinearWrapper {

}
