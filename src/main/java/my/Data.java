/*
 * Serializable record of one comparison result: two frame counts, a best-match degree and a
 * maximum correlation. ExportDataModel builds one per table row and reads its getters as the four
 * columns.
 */
package my;

import java.io.Serializable;

class Data implements Serializable{
	private Integer FrameCount1;
	private Integer FrameCount2;
	private Integer degree;
	private Double maxCorrelation;
	
	/**
	 * Each argument goes through its setter, so the fields hold exactly what was passed, nulls
	 * included.
	 */
	public Data (Integer frame1, Integer frame2, Integer degree, Double maxCorrelation)
	{
		setFrameCount1(frame1);
		setFrameCount2(frame2);
		setDegree(degree);
		setMaxCorrelation(maxCorrelation);
	}

	public void setMaxCorrelation(Double maxCorrelation) {
		this.maxCorrelation = maxCorrelation;
	}
	public Double getMaxCorrelation() {
		return maxCorrelation;
	}
	public Integer getFrameCount1() {
		return FrameCount1;
	}
	public void setFrameCount1(Integer frameCount1) {
		FrameCount1 = frameCount1;
	}
	public Integer getFrameCount2() {
		return FrameCount2;
	}
	public void setFrameCount2(Integer frameCount2) {
		FrameCount2 = frameCount2;
	}

	public Integer getDegree() {
		return degree;
	}

	public void setDegree(Integer degree) {
		this.degree = degree;
	}

}
