package com.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The reply wrapper; field access binds its one child element, "return", which holds the echo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "helloResponse", propOrder = { "_return" })
public class HelloResponse
{

    @XmlElement(name = "return")
    protected String _return;

}
