/*
 * Swing table model over a Vector of Data rows, shown as both frame counts, the best-match degree
 * and the maximum correlation. Adding or deleting a row fires a full table refresh. saveFile and
 * loadFile persist the whole Vector with Java serialization to a file named database in the
 * working directory. Loading replaces the Vector and refreshes the table.
 */
package my;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class ExportDataModel extends AbstractTableModel  {
	private static String OS = System.getProperty("os.name").toLowerCase();

	public static boolean isWindows() {

		if (OS.indexOf("win") >= 0) {
			return true;

		} else{return false;}
	}
	
	public String m_colNames[] = { "Series 1 Frames", "Series 2 Frames", "Best Match", "Max Correlation"};
	public Class m_colTypes[] = {Integer.class, Integer.class, Integer.class, Integer.class};	
	public Vector m_macDataVector = new Vector();
	public void deleteRecord (int index)
	{
		m_macDataVector.remove(index);
		fireTableDataChanged();
	}
	public void AddRecord (Integer x, Integer y, Integer z, Double v)
	{
		m_macDataVector.add(new Data (x, y, z, v));
		fireTableDataChanged();
	}
	public void saveFile () throws IOException 
	{
		
   	 	FileOutputStream saveFile;
		// Both branches open the same relative name, so the file lands in the process working
		// directory.
		if (isWindows()) {
			saveFile=new FileOutputStream("database");
			
		} else {
		 	saveFile=new FileOutputStream("./database");
		}
		ObjectOutputStream pl=new ObjectOutputStream(saveFile);
		pl.writeObject(m_macDataVector);
		pl.flush();
		pl.close();
	}
	
	public void loadFile () throws IOException, ClassNotFoundException 
	{ 	
		ObjectInputStream pl2;Vector m_macDataVector;
		if (isWindows()) {
			pl2=new ObjectInputStream(new FileInputStream("database"));
			
		} else {
		pl2=new ObjectInputStream(new FileInputStream("./database"));
		}
		try {
		// The result goes into a local first, so a failed read or cast leaves the current rows
		// untouched. The stream is closed either way.
		m_macDataVector=(Vector)pl2.readObject();
		} finally {
		pl2.close();
		}
		this.m_macDataVector = m_macDataVector;

		fireTableDataChanged();
		
	}
	public ExportDataModel() {

	}
	public ExportDataModel(Vector MacData) {
		this.m_macDataVector = MacData; 

	}

	public int getColumnCount() {
		return m_colNames.length;
	}

	public int getRowCount() {
		return m_macDataVector.size();
	}
	public String getColumnName(int col) {
		return m_colNames[col];
	}

	public Class getColumnClass(int col) {
		return m_colTypes[col];
	}

	public Object getValueAt(int row, int col) {
		// Each row must be a Data, or the cast throws. A column index past 3 yields an empty
		// string.
		Data macData = (Data) m_macDataVector.elementAt(row);  
		switch (col) {
		case 0:
			return macData.getFrameCount1();

		case 1:
			return macData.getFrameCount2();

		case 2:
			return macData.getDegree();

		case 3:
			return macData.getMaxCorrelation();
		default:
			return new String();
		}
	}
}
