// Stand-in of the server API, which no registry here serves: only the members this plug-in calls.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

    /** The given char before a colour or format code (0-9, a-f, k-o, r) becomes the section sign. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", Pattern.CASE_INSENSITIVE)
                .matcher(textToTranslate).replaceAll(code -> "\u00a7" + code.group(1).toLowerCase());
    }
}
