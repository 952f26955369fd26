/*
 * Plain holder for one stored card. Every field is read and written through its getter and setter
 * without any checks, so formatting is up to whoever sets the values, such as digit grouping in
 * number and the MM/YY text in extdate.
 */
package talnetix.secure.authenticator.authy.UiUx.CardClass.Models;

/**
 * One payment card: number, holder name, CVV and expiry (MM/YY), active or archived.
 */
public class ModelPayment {
    private int id;
    private String number;
    private String name;
    private String cvv;
    private String extdate;
    /**
     * False means the card is active.
     */
    private boolean archive;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getExtdate() {
        return extdate;
    }

    public void setExtdate(String extdate) {
        this.extdate = extdate;
    }

    public boolean isArchive() {
        return archive;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }
}
