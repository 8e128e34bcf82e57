/*
 * Produces a position over time in one of three modes: linear (0), ease-out (1) and decelerating
 * from an initial speed (2). markStart must be called first, because startTime starts at 0 and the
 * elapsed time would then be the whole clock value, so getValue would jump straight to end.
 * getValue stores its result in current, which isFinished also tests.
 */
package unnamed;

public final class MotionCurve {

	private int mode;
	private int start;
	private int end;
	private int duration;
	private long startTime;
	private float initialVelocity;
	private float deceleration;
	private int current;
	private long stopTime = -1L;

	private MotionCurve(int start, int end, int duration) {
		this.start = start;
		this.end = end;
		this.duration = duration;
		this.current = start;
	}

	private MotionCurve(int initialPosition, float velocity, float a) {
		this.start = initialPosition;
		this.initialVelocity = velocity;
		this.deceleration = a;
		this.current = initialPosition;
		// The duration is the time until the speed reaches zero, e.g. velocity 0.8 and a 0.0004
		// give 2000 ms.
		this.duration = ((int) (Math.abs(velocity) / a));
	}

	public static MotionCurve createLinear(int from, int to, int duration) {
		MotionCurve mc = new MotionCurve(from, to, duration);
		mc.mode = 0;
		return mc;
	}

	public static MotionCurve createEaseOut(int from, int to, int duration) {
		MotionCurve mc = new MotionCurve(from, to, duration);
		mc.mode = 1;
		return mc;
	}

	public static MotionCurve createAccelerated(int initialPosition, int to,
			float initialSpeed, float deceleration) {
		MotionCurve mc = new MotionCurve(initialPosition, initialSpeed, deceleration);
		mc.end = to;
		mc.mode = 2;
		return mc;
	}

	public final void markStart() {
		this.startTime = System.currentTimeMillis();
	}

	/**
	 * While stopTime is negative, this is the time since markStart; otherwise it is stopTime
	 * itself.
	 */
	private long elapsedMillis() {
		return this.stopTime < 0L ? System.currentTimeMillis()
				- this.startTime : this.stopTime;
	}

	public final boolean isFinished() {
		// Also true once getValue has stored a position equal to end.
		return elapsedMillis() > this.duration
				|| this.end == this.current;
	}

	public final int getValue() {
		int tmpCurrent = this.current;
		switch (this.mode) {
		default:
			// This branch serves mode 0 and any unknown mode. e.g. start 0, end 100, duration
			// 1000, elapsed 250 gives 0 + 250/1000 * 100 = 25. The clamp keeps overshoot from
			// passing end in either direction.
			tmpCurrent = isFinished() ? this.end
					: (int) (this.start
							+ (int) elapsedMillis() / (float) this.duration
							* (this.end - this.start));

			if (this.end < this.start) {
				tmpCurrent = Math.max(this.end, tmpCurrent);
			} else
				tmpCurrent = Math.min(this.end, tmpCurrent);
			break;
		case 2:
			// distance = v*t - a*t*t/2, e.g. v 0.8, a 0.0004, t 1000 gives 800 - 200 = 600. The
			// sign follows the velocity and the result is clamped at end. t stops at the duration,
			// where the speed reaches zero.
			int elapsed = (int) Math.min(elapsedMillis(), this.duration);
			int distance = (int) (Math.abs(this.initialVelocity)
					* elapsed - this.deceleration
					* (0.5F * elapsed * elapsed));

			if (this.initialVelocity < 0.0F) {
				distance = -distance;
			}
			tmpCurrent = this.start + distance;
			if (this.end > this.start)
				tmpCurrent = Math.min(tmpCurrent, this.end);
			else {
				tmpCurrent = Math.max(tmpCurrent, this.end);
			}
			break;
		case 1:
			tmpCurrent = isFinished() ? this.end
					: easeOutPosition(this.duration,
							(int) elapsedMillis(), this.start,
							this.end);
		}

		this.current = tmpCurrent;
		return tmpCurrent;
	}

	// Accelerates during the first half of the duration and decelerates during the second.
	private static int easeOutPosition(int duration, int time, int start,
			int end) {
		// e.g. duration 1000, start 0, end 100: mid 500, acceleration 0.0004. t 250 gives 12, t
		// 500 gives 50, t 750 gives 87, and t 1000 gives 100.
		float t = Math.min(time, duration);
		int change = Math.abs(end - start);
		float mid = duration / 2.0F;
		float acceleration = change / (mid * mid);
		int value;
		if (start < end)
			if (t > mid)
				value = start
						+ (int) (acceleration * (-mid * mid + 2.0F * mid * t - t
								* t / 2.0F));
			else
				value = start
						+ (int) (acceleration * t * t / 2.0F);
		else {
			// When moving downwards, time is mirrored and the position is measured up from end.
			// For example, time 0 gives t = duration and so the value start.
			if ((t = duration - t) > mid)
				value = end
						+ (int) (acceleration * (-mid * mid + 2.0F * mid * t - t
								* t / 2.0F));
			else {
				value = end
						+ (int) (acceleration * t * t / 2.0F);
			}
		}
		return value;
	}
}
