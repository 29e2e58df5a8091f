/*
 * Declares a plain get and set of data stored under an object key.
 */
package cn.dalsatia.ordertocook.api;

public interface IDataAccessor {
    Object getData(Object key);
    void setData(Object key, Object data);
}
