package com.client;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The JAXB registry of this package's wrapper types.
 */
@XmlRegistry
public class ObjectFactory
{

    public Hello createHello()
    {
        return new Hello();
    }

    public HelloResponse createHelloResponse()
    {
        return new HelloResponse();
    }

}
