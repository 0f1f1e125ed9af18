/*
 * Builds Particle objects from internal particle/ files and keeps them in a fixed id-indexed
 * array, disposing each one when remove or clear empties its slot. add only fills empty slots and,
 * unlike remove, writes no log line.
 */
package com.dralatec.pub.pool;

import com.badlogic.gdx.Gdx;

import st.Particle;

/**
 * 粒子池
 */
public class ParticlePool {

	public Particle[] List = null;

	public ParticlePool(int nums) {
		List = new Particle[nums];
	}

	/**
	 * createParticle("fire.p") loads particle/fire.p and passes the particle/ folder handle as the
	 * second load argument.
	 */
	public static Particle createParticle(String filename) {
		filename = "particle/" + filename;
		Particle p = new Particle();
		p.load(Gdx.files.internal(filename),Gdx.files.internal("particle/"));
		return p;
	}

	public void add(int id, Particle bin) {
		if (id < 0 || id >= List.length) {
			Gdx.app.error(getClass().getSimpleName(),
					"id is invalid.it may smaller than zero or bigger than the list length");
			return;
		}
		if (List[id] != null) {
			Gdx.app.error(getClass().getSimpleName(), "id:" + id
					+ " have existed.");
		} else {
			// Adding null leaves the slot empty, so a later add to this id still succeeds.
			List[id] = bin;
		}
	}

	public void remove(int id) {
		if (id < 0 || id >= List.length) {
			Gdx.app.error(getClass().getSimpleName(),
					"id is invalid.it may smaller than zero or bigger than the list length");
			return;
		}
		if (List[id] != null) {
			List[id].dispose();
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
