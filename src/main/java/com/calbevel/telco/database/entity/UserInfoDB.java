package com.calbevel.telco.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ORMLite maps this class to the USERINFO table, one row per signed-in router user. RouterInfoDB
 * and BSSIDValuesForUser point at a row through its USERID column. The rows are looked up by the
 * "email" column, which holds the stored KEY_LCA_EMAIL_ID.
 */
@DatabaseTable(tableName = "USERINFO")
public class UserInfoDB implements Serializable {

    /**
     * The database assigns this id on insert and ORMLite writes it back, so it stays 0 until the
     * row is created.
     */
    @DatabaseField(columnName = "USERID", generatedId = true)
    private int userId;

    @DatabaseField(columnName = "email")
    private String email;

    @DatabaseField(columnName = "PASSWORD")
    private String password;

    @DatabaseField(columnName = "ISACTIVE")
    private Boolean active;

    @DatabaseField(columnName = "CREATEDAT")
    private Long createdAt;

    @DatabaseField(columnName = "MODIFIEDAT")
    private Long modifiedAt;

    public int getId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Long getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(Long modifiedAt) {
        this.modifiedAt = modifiedAt;
    }
}
