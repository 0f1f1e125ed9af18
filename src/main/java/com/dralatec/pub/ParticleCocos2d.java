/*
 * Keeps two static registries. One has 100 slots of instances, filled by add and emptied by
 * remove. The other pairs native pointer ids with Image objects in 20 slots, where -1 marks a free
 * slot. init must run before addImage or disposeImage because it creates both arrays.
 */
package com.dralatec.pub;

import com.badlogic.gdx.Gdx;

public class ParticleCocos2d {
	private static ParticleCocos2d[] ManagedParticleCocos2d = new ParticleCocos2d[100];

	private static int add(ParticleCocos2d img) {
		int i = -1;
		for (i = 0; i < ManagedParticleCocos2d.length; ++i) {
			if (ManagedParticleCocos2d[i] == null) {
				ManagedParticleCocos2d[i] = img;
				return i;
			}
		}
		// All slots are taken, so nothing was stored.
		return -1;
	}

	private static void remove(int i) {
		if (i >= 0) {
			ManagedParticleCocos2d[i] = null;
		}
	}

	public static void onResume() {
	}

	
	public static long[] imgIDs;
	public static Image[] imgs;
	public static void init() {
		imgIDs=new long[20];
		imgs=new Image[20];
		for(int i=0;i<imgIDs.length;i++){
			imgIDs[i]=-1l;
		}
	}
	public static void addImage(long pointer,Image img) {
		for(int i=0;i<imgIDs.length;i++){
			// A pointer equal to -1 cannot be told apart from a free slot.
			if(imgIDs[i]==-1){
				imgIDs[i]=pointer;
				imgs[i]=img;
				return;
			}
		}
		Gdx.app.error("COCOS2DParticle", "COCOS2DX粒子缓冲已满");
	}
	public static void disposeImage(long pointer) {
		for(int i=0;i<imgIDs.length;i++){
			// There is no break, so every slot holding this pointer is freed and its image
			// disposed.
			if(imgIDs[i]==pointer){
				imgIDs[i]=-1;
				if(imgs[i]!=null){
					imgs[i].dispose();
					imgs[i]=null;
				}
			}
		}
	}
	public long getid(){
		return id;
	}
	private long id = -1;

	private String filename = "";
	
	private int managedID = -1;
	
	private int posX;
	private int posY = 0;
	
	private float duration = 0f;
	
}
