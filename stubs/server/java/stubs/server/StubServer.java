/*
 * Stand-in for the public GraphQL web service that the app talks to, for the tests and the start
 * command: a local HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that executes
 * schema.graphqls with graphql-java against an in-memory Model seeded from stub-seed.json
 * (fictional users, media, lists, activities, forum, notifications, reviews). Viewer tokens are
 * issued to the seeded users; mutations change the Model. No answer is canned.
 */
package stubs.server;

import static stubs.server.Model.obj;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ErrorClassification;
import graphql.ErrorType;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.GraphQLError;
import graphql.GraphqlErrorBuilder;
import graphql.execution.CoercedVariables;
import graphql.execution.DataFetcherExceptionHandler;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.language.ArrayValue;
import graphql.language.BooleanValue;
import graphql.language.EnumValue;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.ObjectValue;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.language.VariableReference;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.GraphQLScalarType;
import graphql.schema.TypeResolver;
import graphql.schema.idl.FieldWiringEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.UnionWiringEnvironment;
import graphql.schema.idl.WiringFactory;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

/**
 * Answers each request while holding the server's lock, so the shared viewer and badToken fields
 * set on Resolvers and the one-shot failure status always belong to the request in progress. A
 * pending failNext status is used up by the next request of any method, and a request that is not
 * a POST gets 405. A POST body supplies query, operationName and variables to graphql-java, where
 * every field is fetched through Resolvers.fetch and a union member is chosen by the map's "kind"
 * entry. When any error occurs, the HTTP status is the first error's status and data is null. That
 * status is taken from the Resolvers.Fail that was thrown, or else is 400 for validation or syntax
 * errors and 500 for anything else.
 */
public final class StubServer {
    private final HttpServer http;
    private final Model model = Model.fromResource("/stub-seed.json");
    private final Resolvers resolvers = new Resolvers(model);
    private final GraphQL graphql;
    private int failNext;
    private int retryAfter = 60;

    private StubServer(int port) throws IOException {
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(scalar("Json")).scalar(scalar("CountryCode")).scalar(scalar("FuzzyDateInt"))
                .wiringFactory(new WiringFactory() {
                    @Override public boolean providesTypeResolver(UnionWiringEnvironment env) { return true; }

                    @Override public TypeResolver getTypeResolver(UnionWiringEnvironment env) {
                        return r -> r.getSchema().getObjectType((String) ((Map<?, ?>) r.getObject()).get("kind"));
                    }

                    @Override public boolean providesDataFetcher(FieldWiringEnvironment env) { return true; }

                    @Override public DataFetcher<?> getDataFetcher(FieldWiringEnvironment env) { return resolvers::fetch; }
                }).build();
        graphql = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(resource("/schema.graphqls")), wiring))
                .defaultDataFetcherExceptionHandler(exceptionHandler()).build();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 and the given port (0: any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    /** The bearer token of a seeded user, by name (case-insensitive). */
    public String tokenFor(String userName) {
        return (String) Objects.requireNonNull(model.userByName(userName), userName).get("token");
    }

    /** The in-memory data the server answers from and its mutations change. */
    public Model model() { return model; }

    /** Makes the next request answer with this HTTP status (e.g. 429 with Retry-After, or 500). */
    public synchronized void failNext(int status) { failNext = status; }

    /** As failNext(429), with the Retry-After seconds to send. */
    public synchronized void failNext(int status, int retryAfterSeconds) {
        failNext = status;
        retryAfter = retryAfterSeconds;
    }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8484);
        System.out.println("Stand-in GraphQL server at " + s.baseUrl());
        for (Map<String, Object> u : s.model.getUsers()) System.out.println("  user " + u.get("name") + " (id " + u.get("id") + "): token " + u.get("token"));
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange x) throws IOException {
        int status = 200;
        Object body;
        try (x) {
            synchronized (this) {
                if (failNext != 0) {
                    status = failNext;
                    failNext = 0;
                    body = errors(status, switch (status) {
                        case 400 -> "Bad Request";
                        case 401 -> "Invalid token";
                        case 404 -> "Not Found.";
                        case 429 -> "Too Many Requests.";
                        case 500 -> "Internal Server Error";
                        default -> "Error " + status;
                    });
                    if (status == 429) x.getResponseHeaders().set("Retry-After", String.valueOf(retryAfter));
                } else if (!"POST".equals(x.getRequestMethod())) {
                    status = 405;
                    body = errors(405, "Method Not Allowed");
                } else {
                    String auth = x.getRequestHeaders().getFirst("Authorization");
                    String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
                    resolvers.viewer = token == null || token.isEmpty() ? null : model.userByToken(token);
                    resolvers.badToken = token != null && !token.isEmpty() && resolvers.viewer == null;
                    Object[] answer;
                    try {
                        answer = execute(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        answer = new Object[] {500, errors(500, "Internal Server Error: " + e)};
                    }
                    status = (Integer) answer[0];
                    body = answer[1];
                }
            }
            byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            x.sendResponseHeaders(status, bytes.length);
            x.getResponseBody().write(bytes);
        }
    }

    private Object[] execute(String requestBody) {
        Map<String, Object> req;
        try {
            req = Resolvers.mp(Json.parse(requestBody));
        } catch (RuntimeException e) {
            return new Object[] {400, errors(400, "Invalid JSON body: " + e.getMessage())};
        }
        Map<String, Object> vars = req.get("variables") instanceof Map<?, ?> v ? Resolvers.mp(v) : Map.of();
        ExecutionResult r = graphql.execute(ExecutionInput.newExecutionInput().query(String.valueOf(req.get("query")))
                .operationName((String) req.get("operationName")).variables(vars).build());
        if (r.getErrors().isEmpty()) return new Object[] {200, obj("data", r.getData())};
        int status = 0;
        List<Object> list = new ArrayList<>();
        for (GraphQLError e : r.getErrors()) {
            Object s = e.getExtensions() == null ? null : e.getExtensions().get("status");
            ErrorClassification type = e.getErrorType();
            int st = s instanceof Integer i ? i : type == ErrorType.ValidationError || type == ErrorType.InvalidSyntax ? 400 : 500;
            if (status == 0) status = st;
            list.add(obj("message", e.getMessage(), "status", st, "locations", e.getLocations() == null ? null
                    : e.getLocations().stream().map(l -> obj("line", l.getLine(), "column", l.getColumn())).toList()));
        }
        return new Object[] {status, obj("errors", list, "data", null)};
    }

    private static Map<String, Object> errors(int status, String message) {
        return obj("errors", List.of(obj("message", message, "status", status)), "data", null);
    }

    private static DataFetcherExceptionHandler exceptionHandler() {
        return p -> {
            Throwable t = p.getException();
            while (t instanceof CompletionException && t.getCause() != null) t = t.getCause();
            boolean known = t instanceof Resolvers.Fail;
            if (!known) t.printStackTrace();
            GraphQLError err = GraphqlErrorBuilder.newError().message(known ? t.getMessage() : "Internal Server Error: " + t)
                    .path(p.getPath()).location(p.getSourceLocation())
                    .extensions(Map.of("status", known ? ((Resolvers.Fail) t).status : 500)).build();
            return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(err).build());
        };
    }

    // ------------------------------------------------------------------ schema

    private static String resource(String path) {
        try (InputStream in = Objects.requireNonNull(StubServer.class.getResourceAsStream(path), path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Json, CountryCode and FuzzyDateInt pass their values through unchanged. */
    private static GraphQLScalarType scalar(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override public Object serialize(Object v, GraphQLContext c, Locale l) { return v; }

            @Override public Object parseValue(Object v, GraphQLContext c, Locale l) { return v; }

            @Override public Object parseLiteral(Value<?> v, CoercedVariables vars, GraphQLContext c, Locale l) { return literal(v, vars); }
        }).build();
    }

    private static Object literal(Value<?> v, CoercedVariables vars) {
        if (v instanceof IntValue i) return i.getValue().intValue();
        if (v instanceof FloatValue f) return f.getValue().doubleValue();
        if (v instanceof StringValue s) return s.getValue();
        if (v instanceof BooleanValue b) return b.isValue();
        if (v instanceof EnumValue e) return e.getName();
        if (v instanceof VariableReference r) return vars.get(r.getName());
        if (v instanceof ArrayValue a) return a.getValues().stream().map(x -> literal(x, vars)).toList();
        if (v instanceof ObjectValue o) {
            Map<String, Object> m = new LinkedHashMap<>();
            o.getObjectFields().forEach(f -> m.put(f.getName(), literal(f.getValue(), vars)));
            return m;
        }
        return null;
    }
}
