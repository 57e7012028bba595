package com.client;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

/**
 * The service {http://server.com/}HelloWorldService, described by the WSDL at the given URL.
 */
public class HelloWorldService extends Service
{

    public HelloWorldService(URL wsdlDocumentLocation, QName serviceName)
    {
        super(wsdlDocumentLocation, serviceName);
    }

    /**
     * Gets the HelloWorld port {http://server.com/}HelloWorldPort.
     */
    public HelloWorld getHelloWorldPort()
    {
        return super.getPort(new QName("http://server.com/", "HelloWorldPort"), HelloWorld.class);
    }

}
