/*
 * Declares the starter module's process-globals sub, which sets no state and only returns a
 * constant.
 */
package com.pelnolia.golden.dragon.calculator;

/**
 * The app's starter module. main runs its process globals once per process, from
 * initializeProcessGlobals; they hold nothing that the app reads.
 */
public class starter {
public static String  _process_globals() throws Exception{
return "";
}
}
