/*
 * Fixed array of ParticleCocos2d entries indexed by id, with add placing an entry in an empty slot
 * and clear removing every filled one from the top id down. Ids outside 0 to nums-1 are logged and
 * ignored.
 */
package com.dralatec.pub.pool;

import com.badlogic.gdx.Gdx;
import com.dralatec.pub.ParticleCocos2d;

/**
 * Cocos2d粒子池
 */
public class ParticleCocos2dPool {
	public ParticleCocos2d[] List = null;

	public ParticleCocos2dPool(int nums) {
		List = new ParticleCocos2d[nums];
	}

	public static ParticleCocos2d createParticleCocos2d(String filename) {
		return null;
	}

	public void add(int id, ParticleCocos2d bin) {
		if (id < 0 || id >= List.length) {
			Gdx.app.error(getClass().getSimpleName(),
					"id is invalid.it may smaller than zero or bigger than the list length");
			return;
		}
		// A duplicate id logs an error and keeps the first entry.
		if (List[id] != null) {
			Gdx.app.error(getClass().getSimpleName(), "id:" + id
					+ " have existed.");
		} else {
			List[id] = bin;
			Gdx.app.log(getClass().getSimpleName(), "add.." + id);
		}
	}

	/**
	 * Only the reference is cleared and logged; no dispose call is made on the removed entry.
	 */
	public void remove(int id) {
		if (id < 0 || id >= List.length) {
			Gdx.app.error(getClass().getSimpleName(),
					"id is invalid.it may smaller than zero or bigger than the list length");
			return;
		}
		if (List[id] != null) {
			List[id] = null;
			Gdx.app.log(getClass().getSimpleName(), "remove.." + id);
		}
	}

	public void clear() {
		for (int i = List.length - 1; i >= 0; i--) {
			if (List[i] != null) {
				try {
					remove(i);
				} catch (Exception e) {
				}
			}
		}
		Gdx.app.log(getClass().getSimpleName(), "clear..");
	}
}
