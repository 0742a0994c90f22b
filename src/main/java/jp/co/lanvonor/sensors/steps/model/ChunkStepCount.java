/*
 * Holds one step count together with the Unix time in milliseconds of its chunk. Both values are
 * set once in the constructor and only read through the getters afterwards.
 */
package jp.co.lanvonor.sensors.steps.model;

/**
 * 歩数のチャンク
 *
 * @property unixTimeMillis チャンク時のUnix時間(millisec)
 * @property steps          歩数
 */
public final class ChunkStepCount {
	private int steps;

	private long unixTimeMillis;

	public ChunkStepCount(final long unixTimeMillis, final int steps) {
		this.unixTimeMillis = unixTimeMillis;
		this.steps = steps;
	}

	public final int getSteps() {
		return this.steps;
	}

	public final long getUnixTimeMillis() {
		return this.unixTimeMillis;
	}
}
