/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.Player.Source;

public class TLoginParam {
}
