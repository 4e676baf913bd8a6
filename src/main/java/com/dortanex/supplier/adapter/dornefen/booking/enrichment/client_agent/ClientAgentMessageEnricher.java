package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.MessageEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.Source;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class to enrich Travel Talk booking requests which requires knowledge of the
 * details of the travel agent and the client for which the booking is carried
 * out.
 */
public class ClientAgentMessageEnricher implements MessageEnricher
{
    /*
     * @see com.dortanex.supplier.adapter.dornefen.booking.enrichment.MessageEnricher#enrich(com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest)
     */
    @Override
    public OTATravelItineraryRQ enrich(EnrichmentRequest request)
    {
        logger.log(Level.FINER, "Received: " + request);
        String className = createActionClassName(request);
        if (className != null)
        {
            EnrichmentAction action = loadEnricher(className);
            if (action != null)
            {
                logger.log(Level.FINER, "Applying enricher: " + className);
                // Whatever the action returns is used, null included.
                return action.apply(request);
            }
            else
            {
                logger.log(Level.FINER, "No enricher has been provided for request, returning message un-enriched");
                // An absent action class is normal and not an error.
                return request.getDornefenBookingRequest();
            }
        }
        else
        {
            logger.log(Level.FINER, "Request contained insufficient information to determine enrichment requirements, returning as-is");
            return request.getDornefenBookingRequest();
        }

    }

    /**
     * Constructs the class name without checking it is a class that can be
     * instantiated
     */
    public String createActionClassName(EnrichmentRequest request)
    {
        String clientId = getClientID(request);
        String agentId = getAgentID(request);

        String className = null;
        if (clientId != null && agentId != null)
        {
            logger.log(Level.FINER, "Guessing enrichment action class name for client " + 
                    clientId  + " and agent " + agentId);
            // Class name is built from agent and client
            className = "com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions." +
                    agentId + "_" + clientId;
        }
        else
        {
            logger.log(Level.FINER, "Request does not contain enough information to determine enrichment requirements: " + request);
        }
        
        return className;
    }

    /**
     * Returns an instantiation of the enrichment action object if found, or null if
     * not
     */
    public EnrichmentAction loadEnricher(String className)
    {
        Class<EnrichmentAction> c;
        // Only a missing class means "no enricher". A class that exists but is not an
        // EnrichmentAction, or has no accessible no-argument constructor, ends in the
        // RuntimeException below.
        try
        {
            c = (Class<EnrichmentAction>) Class.forName(className);
            return c.newInstance();
        }
        catch (ClassNotFoundException e)
        {
            logger.log(Level.FINER, "No such enricher (ignoring): " + className);
            return null;
        }
        catch (Exception e)
        {
            throw new RuntimeException("Failed to instantiate message enricher: " + className, e);
        }
    }

    /**
     * Extract the agent code from the first Source in the POS that has a
     * PseudoCityCode.
     */
    public String getAgentID(EnrichmentRequest request)
    {
        if (request != null && 
                request.getDornefenBookingRequest() != null && 
                request.getDornefenBookingRequest().getPOS() != null && 
                request.getDornefenBookingRequest().getPOS().getSource().size() > 0)
        {
            // Only the first Source with a PseudoCityCode is used; later Sources are ignored.
            for(Source source : request.getDornefenBookingRequest().getPOS().getSource())
            {
                if (source.getPseudoCityCode() != null)
                {
                    // Example: "12-AB" becomes "12_AB" here and "_12_AB" after the prefix below.
                    String agentID = source.getPseudoCityCode().replaceAll("\\W", "_");
                    if (agentID.matches("\\A[0-9]+.*"))
                    {
                        // Prefix any agent ID starting with a number with an underscore
                        agentID = "_" + agentID;
                    }
                    logger.log(Level.FINER, "Returning PseudoCityCode " + source.getPseudoCityCode() + " as agentID " + agentID);
                    return agentID;
                }
            }   
        }
        return null;
    }
    
    /**
     * Extract the client code from the company URI of the booking instruction's order
     */
    public String getClientID(EnrichmentRequest request)
    {
        if (request != null && 
                request.getBookingInstruction() != null && request.getBookingInstruction().getOrder() != null && 
                request.getBookingInstruction().getOrder().getCompany() != null)
        {
            String clientID = request.getBookingInstruction().getOrder().getCompany();
            clientID = clientID.replaceFirst("\\A\\w+:[/]*", "");
            // Drops trailing non-word characters: "example.org/" becomes "example.org".
            clientID = clientID.replaceFirst("\\W+\\z", ""); 
            // "example.org" becomes "example_org".
            clientID = clientID.replaceAll("\\W", "_");
            if (clientID.matches("\\A[0-9]+.*"))
            {
                // Prefix any client ID starting with a number with an underscore
                clientID = "_" + clientID;
            }
            logger.log(Level.FINER, "Returning company URI " + request.getBookingInstruction().getOrder().getCompany() + " as clientID " + clientID);
            return clientID;
        }
        return null;
    } 
    
    private static final Logger logger = Logger.getLogger(ClientAgentMessageEnricher.class.getName());
}
