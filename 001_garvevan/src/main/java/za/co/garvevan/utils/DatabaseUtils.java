package za.co.garvevan.utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.sql.DataSource;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.home.HomeFactory;

/**
 * 
 * The class contains helper utilities for connection related methods.
 * 
 */



public class DatabaseUtils
{
	private static DatabaseUtils instance = new DatabaseUtils();
	/**
	 * Hashtable rejects null keys and values, so a null name or a lookup yielding null throws
	 * NullPointerException rather than EJBException.
	 */
	private static Hashtable dataSources = new Hashtable();
	private DatabaseUtils()
	{

	}
	
	public static DatabaseUtils getInstance()
	{
		return instance;
	}

	/**
	 * 
	 * This method will return a connection from the named dataSource.
	 * Each dataSource is looked up once and cached under its name for later calls.
	 * 
	 * @param datasourceName
	 *            String the name of the datasource in the system environment
	 *            variables of the server to connect to.
	 *            
	 * 
	 * @return A java.sql.Connection value
	 */
	public static Connection getConnection(String datasourceName)
	{
		Connection con = null;
		
		try 
		{
			DataSource ds = (DataSource) dataSources.get(datasourceName);
			// Each get and put is synchronized, but two callers missing the same name at once may
			// both look it up; the later put wins.
			if(ds == null)
			{
				ds = (DataSource) HomeFactory.getInstance().getEnvironmentVariable(datasourceName);
				dataSources.put(datasourceName, ds);
			}

			// The caller owns the returned connection and must release it, for example through
			// closeConnection.
			con = ds.getConnection();

			return con;
		} catch (ServiceNotFoundException snfEx)
		{
			// Lookup and connection failures both surface as unchecked EJBException, so callers
			// need no throws clause.
			throw new EJBException(snfEx);
		} catch (SQLException sqlEx)
		{
			throw new EJBException(sqlEx);
		} 
	}

	/**
	 * This method returns a db connection
	 * 
	 * @param ds
	 *            DataSource
	 * 
	 * @return java.sql.Connection
	 */
	public static Connection getConnection(DataSource ds)
	{
		Connection con = null;
		
		try 		{
			con = ds.getConnection();

			return con;
		} catch (SQLException sqlEx)
		{
			throw new EJBException(sqlEx);
		} 
	}
	/**
	 * 
	 * This method returns a prepared statement
	 * 
	 * @param value
	 *            String the sql statement, or its parameter key if isKey is set
	 * @param connection
	 *            Connection
	 * @param isKey
	 *            boolean
	 * @exception ServiceNotFoundException
	 *                
	 * @exception SQLException
	 *                
	 * @return java.sql.PreparedStatement
	 */
	public static PreparedStatement getPreparedStatement(
			String value, Connection connection, boolean isKey)
			throws ServiceNotFoundException, SQLException
	{
		String sqlStatment = null;

		if (isKey)
		{
			sqlStatment = Utils.getParameterValue(value);
		} else
		{
			sqlStatment = value;
		}
		PreparedStatement preparedStatment = null;
		try
		{
			preparedStatment = connection.prepareStatement(sqlStatment);
		} catch (UnsatisfiedLinkError usle)
		{
			System.out.println("" + usle.getMessage());
			throw new SQLException(usle.getMessage());
		}

		return preparedStatment;
	}

	/**
	 * Explicitly close the statement
	 * 
	 * @param preparedStatement
	 *            PreparedStatement
	 */
	public static void closeStatment(PreparedStatement preparedStatement)
	{
		// Close failures are swallowed, so calling this from a finally block never replaces an
		// exception already in flight.
		if (preparedStatement != null)
		{
			try
			{
				preparedStatement.close();
			} catch (SQLException e)
			{
				/** No SQL Exception to be handled **/
			}
		}
	}

	/**
	 * 
	 * Explicitly close the connection
	 * 
	 * @param connection
	 *            Connection
	 */
	public static void closeConnection(Connection connection)
	{
		if (connection != null)
		{
			try
			{
				connection.close();
			} catch (SQLException e)
			{
				/** No SQL Exception to be handled **/
			}
		}
	}
}
