/*
 * A JavaBean with one String and one int property, read and written through getters and setters so
 * the marshalling tests can round-trip it.
 */
package za.co.garvevan.utils;

/**
 * A plain JavaBean as a component marshals it.
 */
public class OrderBean {

    private String customer;
    private int quantity;

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
