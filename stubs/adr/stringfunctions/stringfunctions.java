// Stand-in for the string functions library. _vv3 hands its text back as it is: it decodes nothing.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
    public String _initialize(BA ba) {
        return "";
    }

    public String _vv3(String text) {
        return text;
    }
}
