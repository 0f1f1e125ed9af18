/*
 * Loads a Spine skeleton from an atlas and JSON pair under spine/, with an assets/ prefix on
 * platforms other than Android, and draws it with its animation advanced. loadElement or initSpine
 * must run first, because every other method uses skeleton or state.
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import st.Graphics;

public class SpineElement {

	TextureAtlas atlas;
	SkeletonData skeletonData;
	Skeleton skeleton;
	AnimationState state;
	
	public void initSpine(String fileNameBase){		
		String basefileName = (Gdx.app.getType() == Application.ApplicationType.Android ? "" : "assets/") + "spine/" + fileNameBase;
		atlas = new TextureAtlas(Gdx.files.internal(basefileName+".atlas"));
		SkeletonJson json = new SkeletonJson(atlas);
		SkeletonData skeletonData = json.readSkeletonData(Gdx.files.internal(basefileName+".json"));
		
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
	
		skeleton = new Skeleton(skeletonData);
		// The skeleton starts at 400,240 until setX or setY moves it.
		skeleton.setX(400);
		skeleton.setY(240);
		skeleton.updateWorldTransform();	
	}
	
	public void setX(float x){
		skeleton.setX(x);
	}
	
	public void setY(float y){
		skeleton.setY(y);
	}
	
	public float getX(){
		return skeleton.getX();
	}
	
	public float getY(){
		return skeleton.getY();
	}
	
	public void setAnimation(String animationName, boolean loop){
		state.setAnimation(animationName, loop);
	}

	public void paint(Graphics g){
		// Passing half the frame delta makes animations play at half speed; apply and
		// updateWorldTransform must follow, so bones show the new pose when drawn.
		state.update(Gdx.graphics.getDeltaTime() / 2);
		state.apply(skeleton);
		skeleton.updateWorldTransform();
		g.draw(skeleton);
	}
	
	public static SpineElement loadElement(String elementName){
		SpineElement seElement = new SpineElement();
		seElement.initSpine(elementName);
		return seElement;
	}

}
