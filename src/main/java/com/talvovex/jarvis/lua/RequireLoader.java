package com.talvovex.jarvis.lua;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.talvovex.jarvis.text.TextFormat;

import java.util.HashMap;
import java.util.Map;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.OneArgFunction;

/**
 * Replacement for Lua's require. Each module runs once per loader, and its result is cached under
 * the name as given.
 */
class RequireLoader extends OneArgFunction {
    private final FileHandleResolver resolver;
    private final String scriptRoot;
    private final Globals globals;
    private Map<String, LuaValue> loaded;

    public RequireLoader(FileHandleResolver resolver, String scriptRoot, Globals globals) {
        this.resolver = resolver;
        this.scriptRoot = scriptRoot;
        this.globals = globals;
        this.loaded = new HashMap<>();
    }

    public LuaValue call(LuaValue name) {
        String path = name.checkjstring();
        LuaValue result = loaded.get(path);

        if (result == null) {
            // scriptRoot is prefixed as is, so it needs its trailing separator. Root "scripts/"
            // and name "ui.menu" give "scripts/ui/menu.lua".
            String scriptFilePath = TextFormat.format(scriptRoot, path.replace('.', '/'), ".lua");
            FileHandle scriptFile = resolver.resolve(scriptFilePath);
            LuaValue script = globals.load(scriptFile.readString(), path);

            // Put a placeholder userdata to mark the module as loading, so
            // that recursive requires can be detected.
            loaded.put(path, LuaValue.userdataOf(null));
            // A module that returns nothing is stored as NIL, not Java null, so it is not run
            // again. A module that fails leaves no placeholder, so a later require runs it again.
            try {
                result = script.call();
            } finally {
                loaded.remove(path);
            }
            loaded.put(path, result);
        } else if (result.isuserdata() && result.checkuserdata() == null) {
            throw new RuntimeException("Lua script loop require is not allowed");
        }

        return result;
    }
}
