/*
 * Keeps one lazily created instance and returns the largest value of a three-level float array
 * through getMax.
 */
package my;

public class ScaleMethod
{
	private float[][][] inputMatrix;
	private float max;
	private static ScaleMethod scaleMethod=null;
	private ScaleMethod()
	{
	}
	public static ScaleMethod getInstance()
	{
		if(scaleMethod==null)
			scaleMethod=new ScaleMethod();
		return scaleMethod;
	}	
	public float getMax(float[][][] inputMatrix)
	{
		this.inputMatrix=inputMatrix;
		findMax();
		return max;
	}
	private void findMax()
	{
		max=inputMatrix[0][0][0];
		// Only indices below 1000, 32 and 32 are scanned, so each level must be at least that
		// long.
		for(int x=0;x<1000;x++)
		{
			for(int y=0;y<32;y++)
			{
				for(int z=0;z<32;z++)
				{
					if(max<inputMatrix[x][y][z])
						max=inputMatrix[x][y][z];
				}
			}
		}
	}
}
