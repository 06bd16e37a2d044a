/*
 * Plays pooled particle effects. addParticle registers a pool per string key, and playEffect
 * obtains an effect from that pool and puts it on the active list. update advances the active
 * effects and returns finished ones to their pool. render draws the active list in one batch pass
 * using the camera's combined matrix.
 */
package com.talvovex.heavyweapon.specific;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class EffectManager {
    private SpriteBatch batch = null;
    private HashMap<String, ParticleEffectPool> particlePools = new HashMap<String, ParticleEffectPool>();
    private LinkedList<PooledEffect> effects = new LinkedList<PooledEffect>();
    private OrthographicCamera camera;

    public EffectManager(SpriteBatch batch, OrthographicCamera camera) {
        this.batch = batch;
        this.camera = camera;
    }

    private ParticleEffect add(PooledEffect effect) {
        effects.add(effect);
        return effect;
    }

    public void addParticle(String effectType, ParticleEffect effect) {
        addParticle(effectType, effect, 1, 5);
    }

    public void addParticle(String effectType, ParticleEffect effect, int initialCapacity, int max) {
        // A key registers only once; a later call with the same key keeps the first pool and
        // ignores the new effect and sizes.
        if (!particlePools.containsKey(effectType)) {
            ParticleEffectPool particlePool = new ParticleEffectPool(effect, initialCapacity, max);
            particlePools.put(effectType, particlePool);
        }
    }

    public void dispose() {
    }

    public ParticleEffect playEffect(String effectType, float x, float y) {
        ParticleEffect particleEffect = null;
        // Returns null when no pool is registered for the key.
        if (particlePools.containsKey(effectType.toString())) {
            particleEffect = add(particlePools.get(effectType).obtain());
            particleEffect.setPosition(x, y);
        }
        return particleEffect;
    }

    public void removeParticle(String effectType) {
        // Removes only the pool; effects already playing from it stay on the active list until
        // update frees them.
        if (particlePools.containsKey(effectType) == true) {
            particlePools.remove(effectType);
        }
    }

    public void removeParticleAll() {
        particlePools.clear();
        for (Iterator<PooledEffect> itEff = effects.iterator(); itEff.hasNext(); ) {
            PooledEffect e = itEff.next();
            e.free();
            itEff.remove();
        }
    }

    public void render() {
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        for (ParticleEffect effect : effects) {
            effect.draw(batch);
        }
        batch.end();
    }

    public void update(float deltaTime) {
        // The iterator's remove drops finished effects during the loop, after free has handed each
        // back to its pool.
        for (Iterator<PooledEffect> itEff = effects.iterator(); itEff.hasNext(); ) {
            PooledEffect e = itEff.next();
            e.update(deltaTime);
            if (e.isComplete()) {
                e.free();
                itEff.remove();
            }
        }
    }
}
