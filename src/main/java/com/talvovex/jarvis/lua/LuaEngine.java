package com.talvovex.jarvis.lua;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.utils.Disposable;
import com.talvovex.jarvis.log.Logger;
import com.talvovex.jarvis.text.TextFormat;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.JsePlatform;

/** An engine representation in Lua for Java application. That engine will be
 * running its Lua standard library, and also offering basic facility like
 * require function. */
public class LuaEngine implements Disposable {

    protected Globals globals;

    public LuaEngine(FileHandleResolver resolver, String scriptRoot) {
        this(false, resolver, scriptRoot);
    }

    /**
     * When debug is true the debug library is loaded as well. Either way require is replaced, so
     * modules are loaded from scriptRoot through the resolver.
     */
    public LuaEngine(boolean debug, FileHandleResolver resolver, String scriptRoot) {
        globals = (debug ? JsePlatform.debugGlobals() : JsePlatform.standardGlobals());
        RequireLoader rl = new RequireLoader(resolver, scriptRoot, globals);
        globals.set("require", rl);
    }

    public Globals getGlobals() {
        return globals;
    }

    /**
     * Compile errors and Lua errors raised while running the module are logged. Both cases
     * return null.
     */
    public LuaValue requireModule(String module) {
        LuaValue retval = null;
        LuaValue requireCall = compileChunk(TextFormat.format("return require('", module, "')"));

        if (requireCall != null) {
            try {
                retval = requireCall.call();
            } catch (LuaError e) {
                // Lua errors of the required module are logged; null is returned.
                Logger.error("Lua require module error", e);
            }
        }

        return retval;
    }

    /**
     * Returns null only when compiling fails. A Lua error while running propagates to the caller.
     */
    public LuaValue runChunk(String script) {
        LuaValue runCall = compileChunk(script);
        return (runCall != null ? runCall.call() : null);
    }

    /**
     * Logs and returns null on a syntax error. Every chunk is named "chunk" in error messages.
     */
    public LuaValue compileChunk(String script) {
        LuaValue runCall = null;

        try {
            runCall = globals.load(script, "chunk");
        } catch (LuaError e) {
            Logger.error("Lua compile string error", e);
        }

        return runCall;
    }

    @Override
    public void dispose() {
        // After this, any method that reads globals throws NullPointerException.
        globals = null;
    }

}
