package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer and tells its ShakeHandler of a shake: a change of acceleration between
 * two readings above SHAKE_THRESHOLD (m/s^2, summed over the axes), at most once per SHAKE_GAP ms of
 * the readings' own time.
 */
public class ShakeDetector implements SensorEventListener
{
	static final float SHAKE_THRESHOLD = 20f;
	static final long SHAKE_GAP = 1000;
	private SensorManager sensorManager;
	private ShakeHandler handler;
	private float lastX, lastY, lastZ;
	private boolean hasLast = false;
	private long lastShakeTime = 0;

	public ShakeDetector(Context context)
	{
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void setHandler(ShakeHandler shakeHandler)
	{
		handler = shakeHandler;
	}

	public void start()
	{
		// Clears the baseline so that the first reading after a restart is not compared with a
		// stale one.
		hasLast = false;
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	public void stop()
	{
		sensorManager.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event)
	{
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// Sum of the absolute changes per axis. For example (9.8,0,0) to (-5,3,2) gives 14.8+3+2 =
		// 19.8, which stays below 20.
		float change = Math.abs(x - lastX) + Math.abs(y - lastY) + Math.abs(z - lastZ);
		boolean first = !hasLast;
		lastX = x;
		lastY = y;
		lastZ = z;
		hasLast = true;
		// The first reading only sets the baseline and can never count as a shake.
		if (first || change < SHAKE_THRESHOLD) return;
		// Event time is in nanoseconds, so 1,500,000,000 ns becomes 1500 ms.
		long now = event.timestamp / 1000000;
		// lastShakeTime 0 means no shake has been reported yet, so the first one is never held
		// back by the gap.
		if (lastShakeTime != 0 && now - lastShakeTime < SHAKE_GAP) return;
		lastShakeTime = now;
		if (handler != null) handler.onShake();
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
}
