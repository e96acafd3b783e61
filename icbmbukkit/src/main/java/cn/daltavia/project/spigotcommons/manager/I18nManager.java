/*
 * Serves localized text from TOML tables bundled with the plugin, read as UTF-8 once when the
 * class loads. Callers set the fallback through init, then item helpers build dotted node keys and
 * pass them to getString.
 */
package cn.daltavia.project.spigotcommons.manager;

import com.moandjiezana.toml.Toml;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class I18nManager {

    public static final List<String> SUPPORT_LANGUAGE = Arrays.asList(
            "en_us",
            "zh_cn"
    );
    private static final Map<String, Toml> LANGUAGE_MAP = new HashMap<String, Toml>() {{
        put("en_us", new Toml().read(new InputStreamReader(I18nManager.class.getResourceAsStream("/lang/en_us.toml"), StandardCharsets.UTF_8)));
        put("zh_cn", new Toml().read(new InputStreamReader(I18nManager.class.getResourceAsStream("/lang/zh_cn.toml"), StandardCharsets.UTF_8)));
    }};

    /**
     * Null until init runs; whenever a language is unsupported, getString needs this to name a key
     * of LANGUAGE_MAP.
     */
    private static String fallbackLanguage;

    public static void init(String fallback) {
        fallbackLanguage = fallback;
    }

    public static String getString(String language, String node) {
        //如果使用了不支持的语言，则转为使用默认语言（fallback language）显示
        String chosenLanguage = SUPPORT_LANGUAGE.contains(language) ? language : fallbackLanguage;
        Toml chosenToml = LANGUAGE_MAP.get(chosenLanguage);
        // A missing node yields the table's general.missing_language_node text, passed to
        // String.format with the node key as argument.
        return chosenToml.getString(node, String.format(chosenToml.getString("general.missing_language_node"), node));
    }

    public static String getItemStackDisplay(String language, String itemName) {
        // For example, language zh_cn and item sword read item.display.sword from the zh_cn table.
        return getString(language, String.format("item.display.%s", itemName));
    }

    public static String getItemStackDisplay(String itemName) {
        // This tag is not in SUPPORT_LANGUAGE, so getString routes it to the fallback language.
        return getItemStackDisplay("use_fallback_language", itemName);
    }

    public static String getItemStackLore(String language, String itemName) {
        return getString(language, String.format("item.lore.%s", itemName));
    }

    public static String getItemStackLore(String itemName) {
        return getItemStackLore("use_fallback_language", itemName);
    }
}
