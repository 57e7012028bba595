package com.server;

import javax.xml.ws.Endpoint;

/**
 * Publishes HelloWorld where the client expects it; the endpoint's HTTP server keeps running until
 * the JVM is stopped.
 */
public class HelloWorldPublisher
{
    public static void main(String[] args)
    {
        Endpoint.publish("http://localhost:8080/HelloService/hello", new HelloWorld());
    }
}
