/*
 * Stand-in for the Spine runtime's SkeletonJson (com.esotericsoftware.spine, the 2013
 * spine-libgdx API), which no package registry serves in that form. It reads from the skeleton
 * JSON only the animations (name, and duration = the last key time in it) and, for each slot in
 * draw order, the setup attachment of the default skin, whose region it finds in the atlas.
 * Bones and timelines are not read.
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public class SkeletonJson {

	private final TextureAtlas atlas;

	public SkeletonJson(TextureAtlas atlas) {
		this.atlas = atlas;
	}

	public SkeletonData readSkeletonData(FileHandle file) {
		SkeletonData skeletonData = new SkeletonData();
		JsonValue root = new JsonReader().parse(file);

		JsonValue skin = null;
		JsonValue skins = root.get("skins");
		if (skins != null)
			skin = skins.get("default");

		JsonValue slots = root.get("slots");
		if (slots != null && skin != null) {
			for (JsonValue slotMap = slots.child(); slotMap != null; slotMap = slotMap.next()) {
				String attachmentName = slotMap.getString("attachment", null);
				JsonValue slotEntry = skin.get(slotMap.getString("name"));
				if (attachmentName == null || slotEntry == null)
					continue;
				JsonValue map = slotEntry.get(attachmentName);
				if (map == null || !"region".equals(map.getString("type", "region")))
					continue;
				String regionName = map.getString("name", attachmentName);
				TextureRegion region = atlas.findRegion(regionName);
				if (region == null)
					throw new RuntimeException("Region not found in atlas: " + regionName + " (" + file + ")");

				SkeletonData.RegionAttachment attachment = new SkeletonData.RegionAttachment();
				attachment.region = region;
				attachment.x = map.getFloat("x", 0);
				attachment.y = map.getFloat("y", 0);
				attachment.scaleX = map.getFloat("scaleX", 1);
				attachment.scaleY = map.getFloat("scaleY", 1);
				attachment.rotation = map.getFloat("rotation", 0);
				attachment.width = map.getFloat("width", region.getRegionWidth());
				attachment.height = map.getFloat("height", region.getRegionHeight());
				skeletonData.regions.add(attachment);
			}
		}

		JsonValue animations = root.get("animations");
		if (animations != null) {
			for (JsonValue animationMap = animations.child(); animationMap != null; animationMap = animationMap.next())
				skeletonData.animationDurations.put(animationMap.name(), lastTime(animationMap));
		}
		return skeletonData;
	}

	/** The largest "time" of any key under map, 0 when it has none. */
	private static float lastTime(JsonValue map) {
		float time = 0;
		if (map.isObject())
			time = map.getFloat("time", 0);
		for (JsonValue child = map.child(); child != null; child = child.next())
			time = Math.max(time, lastTime(child));
		return time;
	}
}
