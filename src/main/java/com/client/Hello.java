package com.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds arg0 directly, so the accessors are not used for marshalling; propOrder fixes
 * the child element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hello", propOrder = { "arg0" })
public class Hello
{

    protected String arg0;

    /**
     * Gets the value of the arg0 property.
     */
    public String getArg0()
    {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     */
    public void setArg0(String value)
    {
        this.arg0 = value;
    }

}
