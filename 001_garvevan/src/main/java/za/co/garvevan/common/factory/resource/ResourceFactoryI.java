/*
 * Contract for factories that hand out JDBC DataSource objects, either looked up by name or a
 * factory-chosen default.
 */
package za.co.garvevan.common.factory.resource;

import javax.sql.DataSource;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;

public interface ResourceFactoryI {

  /**
  * Get the named datasource.
  */
  public DataSource getDataSource(String dataSourceName) throws ServiceNotFoundException;
  
  public DataSource getDefaultDataSource() throws ServiceNotFoundException;
}
