/*
 * Tests the HelloWorld SOAP service end to end against one endpoint that is published on localhost
 * port 8080 before any test runs. The first two tests rely on that shared server. One posts a raw
 * envelope over HTTP and expects its argument echoed back. The other runs SoapTest's main with
 * standard output captured and checks the logged exchange. The third test drives
 * SoapTest.TokenHandler directly through a proxy-built message context and needs no server.
 */
package com.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.server.HelloWorldPublisher;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.junit.BeforeClass;
import org.junit.Test;

public class HelloServiceTest
{

    /**
     * The publisher binds port 8080 for the life of the JVM, so it is started once for all tests.
     */
    @BeforeClass
    public static void startServer()
    {
        HelloWorldPublisher.main(new String[0]);
    }

    @Test
    public void serverEchoesPostedPayload() throws Exception
    {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://localhost:8080/HelloService/hello")
                .openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        // A SOAP 1.1 HTTP request carries a SOAPAction header, and the quoted empty value names no
        // particular action.
        conn.setRequestProperty("SOAPAction", "\"\"");
        try (OutputStream out = conn.getOutputStream())
        {
            // xmlns="" puts arg0 in no namespace, so it is an unqualified child of the namespaced
            // hello element.
            out.write(("<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body>"
                    + "<hello xmlns=\"http://server.com/\"><arg0 xmlns=\"\">echo me</arg0></hello>"
                    + "</S:Body></S:Envelope>").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, conn.getResponseCode());
        String reply = new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Because . excludes line breaks, this match needs the whole reply on one line; [^>]*
        // skips the rest of the helloResponse start tag.
        assertTrue(reply, reply.matches(".*helloResponse[^>]*><return>echo me</return>.*"));
    }

    @Test
    public void clientPrintsExchangeAndEcho()
    {
        PrintStream console = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer before it is read.
        System.setOut(new PrintStream(captured, true));
        try
        {
            SoapTest.main(new String[0]);
        }
        finally
        {
            // Sits in finally so the console comes back even when main throws.
            System.setOut(console);
        }
        String output = captured.toString();
        // The Java escapes are real newline, tab and CR characters, so the endsWith check shows
        // they survive the round trip unchanged.
        String payload = "Nl='\n', Tab='\t', CR='\r' - <Otherwise \"everything\" looks good>!";
        assertTrue(output, output.endsWith("Got: " + payload + System.lineSeparator()));
        int request = output.indexOf("---[HTTP request");
        int token = output.indexOf("<h:tokendata xmlns:h=\"http://server.com/\"");
        // Order matters: the request log comes first, then the token header, then its value.
        assertTrue(output, request >= 0 && token > request
                && output.indexOf(">0000000000000000</h:tokendata>") > token);
        assertTrue(output, output.indexOf("---[HTTP response") > token);
    }

    /**
     * Outbound, TokenHandler creates the header that the envelope lacks; inbound, it adds nothing.
     */
    @Test
    public void tokenHandlerAddsHeaderToOutboundMessagesOnly() throws Exception
    {
        SOAPMessage outbound = MessageFactory.newInstance().createMessage();
        // With the default header removed, the handler has to create the header itself.
        outbound.getSOAPHeader().detachNode();
        assertTrue(new SoapTest.TokenHandler().handleMessage(context(outbound, true)));
        SOAPHeaderElement token = (SOAPHeaderElement) outbound.getSOAPHeader()
                .getChildElements(new QName("http://server.com/", "tokendata")).next();
        assertEquals("0000000000000000", token.getValue());
        assertFalse(token.getMustUnderstand());

        SOAPMessage inbound = MessageFactory.newInstance().createMessage();
        assertTrue(new SoapTest.TokenHandler().handleMessage(context(inbound, false)));
        assertFalse(inbound.getSOAPHeader().examineAllHeaderElements().hasNext());
    }

    private static SOAPMessageContext context(SOAPMessage message, boolean outbound)
    {
        // getMessage returns the message, and every other call returns the outbound flag, so only
        // calls that expect a Boolean work.
        return (SOAPMessageContext) Proxy.newProxyInstance(SOAPMessageContext.class.getClassLoader(),
                new Class<?>[] { SOAPMessageContext.class },
                (proxy, method, args) -> method.getName().equals("getMessage") ? message : outbound);
    }

}
