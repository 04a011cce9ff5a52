package com.elvovex.lib.particle;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.AbstractSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.graphics.bitmap.render.Blend;
import com.elvovex.lib.geom.math.Vector3;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.collection.ObjectList;

/**
 * A particle system using a sprite as the texture.
 */
public final class ParticleSystem extends AbstractSurface {

	// render properties
	private final Surface texture;
	private ParticleColor colors;
	private final ParticleScale scales;
	private final Blend renderState;
	private final int angle;
	
	// emission properties
	private final int emitStart;
	private final int emitEnd;
	private final int minCount;
	final int capacity;
	private final int emitRate;
	private final int lifeMin;
	private final int lifeMax;
	private final PositionModifier positionModifier;
	private final VelocityModifier velocityModifier;
	private final ForceModifier[] forceModifiers;
	
	// the state properties
	private boolean started;
	private double lastUpdate;
	private double startTime;
	private ObjectList particles;
	private int activeCount;
	private Vector3 forceAccumulator;
	
	private ParticleSystem(Surface texture, ParticleColor colors, ParticleScale scales, Blend renderState, int angle, int emitStart, int emitEnd, int minCount, int capacity, int emitRate, int lifeMin, int lifeMax, PositionModifier positionModifier, VelocityModifier velocityModifier, ForceModifier[] forceModifiers) {
		this.texture = texture;
		this.colors = colors;
		this.scales = scales;
		this.renderState = renderState;
		this.angle = angle;
		this.emitStart = emitStart;
		this.emitEnd = emitEnd;
		this.minCount = minCount;
		this.capacity = capacity;
		this.emitRate = emitRate;
		this.lifeMin = lifeMin;
		this.lifeMax = lifeMax;
		this.positionModifier = positionModifier;
		this.velocityModifier = velocityModifier;
		this.forceModifiers = forceModifiers;
	}

	public static ParticleSystem create(Surface texture, ParticleColor colors, ParticleScale scales, Blend renderState, int angle, int emitStart, int emitEnd, int minCount, int capacity, int emitRate, int lifeMin, int lifeMax, PositionModifier positionModifier, VelocityModifier velocityModifier, ForceModifier[] forceModifiers) {
		ParticleSystem particleSystem = new ParticleSystem(texture, colors, scales, renderState, angle, emitStart, emitEnd, minCount, capacity, emitRate, lifeMin, lifeMax, positionModifier, velocityModifier, forceModifiers);
		particleSystem.initialize();
		return particleSystem;
	}
	
	private void initialize() {
		// initialize the state properties
		this.started = false;
		this.lastUpdate = 0;
		this.startTime = 0;
		// All particles are created up front and reused, so no allocation happens during updates.
		this.particles = new ObjectList(capacity);
		this.activeCount = 0;
		for (int index=0; index<capacity; index++) {
			Particle particle = new Particle();
			particle.position = new Vector3();
			particle.velocity = new Vector3();
			particle.acceleration = new Vector3();
			particle.life = 0;
			this.particles.add(particle);
		}
		this.forceAccumulator = new Vector3();
	}
	
	/**
	 * Starts/resumes the particle update.
	 */
	public void start() {
		if (!started) {
			this.started = true;
			// Emission timing is measured from this moment.
			this.lastUpdate = BootController.systemInfo.getTime();
			this.startTime = lastUpdate;
			
			// make sure the update is also performed immediately
			update();
		}
	}
	
	/**
	 * Resets all particles to their origin and stops the particle system.
	 */
	public void reset() {
		if (started) {
			 // reset all particles
			 for (int index=0; index<particles.size(); index++) {
				 Particle particle = (Particle)particles.get(index);
				 particle.position.set(0, 0, 0);
				 particle.velocity.set(0, 0, 0);
				 particle.acceleration.set(0, 0, 0);
				 particle.life = 0;
			 }
			 this.activeCount = 0;

			 this.started = false;
			 this.lastUpdate = 0;
			 this.startTime = 0;
		}
	}
	
	public ParticleColor getColors() {
		return colors;
	}

	/**
	 * Reports zero size; particles are placed by the center point given to draw.
	 */
	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public int getRowStride(int referenceWidth) {
		return 0;
	}

	@Override
	public int getHeight() {
		return 0;
	}

	@Override
	public int getColumnStride(int referenceHeight) {
		return 0;
	}
	
	/**
	 * Advances every active particle by the time since the last call, then emits new ones while
	 * the emission window is open.
	 */
	private void update() {
		// compute the delta time
		double currentTime = BootController.systemInfo.getTime();
		// Seconds since the last update; lifetimes are in milliseconds, so dtMS converts, e.g.
		// 0.016 s becomes 16 ms.
		float dt = (float)(currentTime - lastUpdate);
		int dtMS = MathUtil.roundHalfToInt(1000f * dt);
		
		// update the particles
		lastUpdate = currentTime;
		// Slots 0 to activeCount-1 hold live particles and the rest are idle, so only this prefix
		// is walked.
		for (int index=0; index<activeCount; index++) {
			Particle particle = (Particle)this.particles.get(index);
			
			// update life
			particle.life -= dtMS;
			
			// A particle whose life reaches exactly zero still moves this frame and is retired on
			// the next update.
			if (particle.life >= 0) {
				
				// run through all force modifiers
				forceAccumulator.set(0, 0, 0);
				for (int m=0; m<forceModifiers.length; m++) {
					forceModifiers[m].apply(this, particle, forceAccumulator);
				}
				
				// apply acceleration and forces
				particle.acceleration.addScaled(forceAccumulator, dt);
				
				// apply velocity
				particle.velocity.addScaled(particle.acceleration, dt);
				
				// apply position
				particle.position.addScaled(particle.velocity, dt);
			}
			else {
				// reset the particle position and such
				particle.position.set(0, 0, 0);
				particle.velocity.set(0, 0, 0);
				particle.acceleration.set(0, 0, 0);
				particle.life = 0;
				
				// swap the dead particle with the last active particle
				particles.set(index, particles.get(activeCount-1));
				particles.set(activeCount-1, particle);
				
				// shrink the activeCount
				activeCount--;
				
				// process the particle that was swapped into this slot
				index--;
			}
		}
		
		// check to emit new particles if allowed
		int time = (int)(1000d * (currentTime - startTime));
		if (time >= emitStart && time < emitEnd && activeCount < particles.size()) {
			// Rounds down, so at 32 per second a 16 ms frame yields 0; the minCount rule below can
			// still top the count up.
			int count = MathUtil.floorToInt(dt * emitRate);
			
			// check for minimum count
			if (activeCount + count < minCount) {
				// The minCount top-up is not checked against capacity, so minCount must not exceed
				// capacity.
				count = minCount - activeCount;
			}
			// check capacity
			else if (activeCount + count > capacity) {
				count = capacity - activeCount;
			}
			
			// add new particles
			for (int index=0; index<count; index++) {
				Particle particle = (Particle)this.particles.get(activeCount + index);
				
				// modify position and velocity
				positionModifier.apply(this, particle, particle.position);
				velocityModifier.apply(this, particle, particle.velocity);
				
				// set life
				if (lifeMin != lifeMax) {
					// Life is lifeMin plus a random offset, drawn only when the range is
					// non-empty.
					particle.life = lifeMin + MathUtil.randomInt(lifeMax - lifeMin);
				}
				else {
					particle.life = lifeMin;
				}
			}
			
			// expand the activeCount
			activeCount += count;
		}
	}

	@Override
	public void draw(Painter canvas, final int xCenter, final int yCenter, final int screenWidth, final int screenHeight, long time) {
		// Each draw advances the simulation, so the update rate follows the draw rate.
		if (started) {
			update();
			
			// move the reference point to top/left
			int x = xCenter - screenWidth / 2;
			int y = yCenter - screenHeight / 2;
			
			// go through all particles that are active and render (we ignore particles that are in the inactive zone)
			canvas.setBlendType(renderState);
			for (int index=0; index<activeCount; index++) {
				Particle particle = (Particle)this.particles.get(index);
				
				float px = particle.getX();
				float py = particle.getY();
				float pz = particle.getZ();
				
				// compute the correct color using modifier
				canvas.pushTint(colors.colorOf(this, particle));

				// compute scaling
				float sx = scales.scaleX(this, particle);
				float sy = scales.scaleY(this, particle);
				canvas.pushScale(sx, sy);

				// compute x,y position
				float textureX = x - texture.getWidth() / 2 + px;
				// The angle (degrees) tilts the y/z plane onto the screen: at 0 only y counts, at
				// 90 only z.
				float textureY = y - texture.getHeight() / 2 + MathUtil.cos(angle * 6.2831855f / 360f) * py + MathUtil.sin(angle * 6.2831855f / 360f) * pz;
				
				// draw the texture
				texture.draw(canvas, MathUtil.roundHalfToInt(textureX / sx), MathUtil.roundHalfToInt(textureY / sy), time);
				
				// reset the canvas
				canvas.popState();
				canvas.flush();
			}
			canvas.present();
		}
	}

	@Override
	public void retain() {
		texture.retain();
	}

	@Override
	public void release() {
		texture.release();
	}
	
}
