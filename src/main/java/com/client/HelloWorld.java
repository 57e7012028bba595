/*
 * Declares the client-side service interface for the echo operation: hello sends one string inside
 * a hello wrapper element in the server namespace and reads the result from the helloResponse
 * wrapper. ObjectFactory is listed so JAXB also knows the wrapper types.
 */
package com.client;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "HelloWorld", targetNamespace = "http://server.com/")
@XmlSeeAlso(
{ ObjectFactory.class })
public interface HelloWorld
{

    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "hello", targetNamespace = "http://server.com/", className = "com.client.Hello")
    @ResponseWrapper(localName = "helloResponse", targetNamespace = "http://server.com/", className = "com.client.HelloResponse")
    @Action(input = "http://server.com/HelloWorld/helloRequest", output = "http://server.com/HelloWorld/helloResponse")
    public String hello(
            @WebParam(name = "arg0", targetNamespace = "") String arg0);

}
