/*
 * Shared string constants: keys for a list position and a nail heading and description.
 */
package com.elratix.beautyTips.Util;

public class Constants {
    public static final String POSITION = "position";
    public static final String NAIL_HEADING="nail_heading";
    public static final String NAIL_DESCRIPTION="nail_des";


}
