/*
 * Resolves translation keys against the two bundled TOML language files, which are parsed once
 * when the class loads. A language outside SUPPORT_LANGUAGE is replaced by the one named in the
 * config's fallback_language entry, so init() must run before such a lookup. Item names live under
 * item.display.<namespace> and lore under item.lore.<namespace>.
 */
package cn.daltavia.project.icbmbukkit.manager;

import cn.daltavia.project.icbmbukkit.DataExchange;

import com.moandjiezana.toml.Toml;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class I18nManager {
    public static final List<String> SUPPORT_LANGUAGE = Arrays.asList("en_us", "zh_cn");

    private static final Map<String, Toml> LANGUAGE_MAP = new HashMap<String, Toml>() {{
        put("en_us", new Toml().read(new InputStreamReader(I18nManager.class.getResourceAsStream("/lang/en_us.toml"), StandardCharsets.UTF_8)));
        put("zh_cn", new Toml().read(new InputStreamReader(I18nManager.class.getResourceAsStream("/lang/zh_cn.toml"), StandardCharsets.UTF_8)));
    }};
    private static String fallbackLanguage;

    public static void init() {
        fallbackLanguage = DataExchange.CONFIG.getString("fallback_language");
    }

    public static String getString(String language, String node) {
        // Before init() the fallback is null, so the map lookup below yields null and the
        // following call throws.
        String chosenLanguage = SUPPORT_LANGUAGE.contains(language) ? language : fallbackLanguage;
        Toml chosenToml = LANGUAGE_MAP.get(chosenLanguage);
        // A key missing from the chosen file returns that file's own missing_language_node text.
        return chosenToml.getString(node, chosenToml.getString("missing_language_node"));
    }

    public static String getItemStackDisplay(String language, String itemNameSpace) {
        return getString(language, String.format("item.display.%s", itemNameSpace));
    }

    public static String getItemStackDisplay(String itemNameSpace) {
        // "use_fallback_language" is never a supported code, so getString always switches to the
        // fallback; for example "tracker" reads item.display.tracker from it.
        return getItemStackDisplay("use_fallback_language", itemNameSpace);
    }

    public static String getItemStackLore(String language, String itemNameSpace) {
        return getString(language, String.format("item.lore.%s", itemNameSpace));
    }

    public static String getItemStackLore(String itemNameSpace) {
        return getItemStackLore("use_fallback_language", itemNameSpace);
    }
}
