/*
 * Orders particles from farthest to nearest the player by comparing squared distances, so the
 * negated compare yields a descending order.
 */
package com.BELREZO.LIDAR.util;

import com.BELREZO.LIDAR.ParticleCustom;

import java.util.Comparator;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Vec3;

public class ParticleComparator implements Comparator<ParticleCustom> {
	/**
	 * Read once in the constructor, so a comparator keeps the player position from when it was
	 * created.
	 */
	Vec3 playerPos;
	
	public ParticleComparator() {
		playerPos = Minecraft.func_71410_x().field_71439_g.func_70666_h(1.0F);
	}

	@Override
	public int compare(ParticleCustom particle1, ParticleCustom particle2) {
		return -Double.compare(calculateDistanceSquared(particle1.field_70165_t, particle1.field_70163_u, particle1.field_70161_v),
				calculateDistanceSquared(particle2.field_70165_t, particle2.field_70163_u, particle2.field_70161_v));
	}

	/**
	 * Squared distance keeps the ordering without a square root; an offset of (3,4,0) gives 25.
	 */
	private double calculateDistanceSquared(double particleX, double particleY, double particleZ) {
		return (particleX - playerPos.field_72450_a) * (particleX - playerPos.field_72450_a) +
				(particleY - playerPos.field_72448_b) * (particleY - playerPos.field_72448_b) +
				(particleZ - playerPos.field_72449_c) * (particleZ - playerPos.field_72449_c);
	}
}
